package unnamed;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

/**
 @Description 容纳 PathOperation 的类，所有的修改操作的简单管理器。
 */
public class PathModifierChain {

    /**
     容纳修改器的集合。
     */
    private final List<PathOperation> modifiers = new ArrayList<>();

    /**
     @param PathOperation 添加新的修改器对象。
     */
    void add(PathOperation PathOperation) {
        modifiers.add(PathOperation);
    }

    /**
     应用路径修改器链的函数，按倒序将每个修改器作用在 Path 上面。
     @param result 要进行修改的路径。
     */
    public void apply(Path result) {
        // Runs newest first: after add(A) then add(B), B is applied before A. An empty chain
        // leaves the path untouched.
        for (int i = modifiers.size() - 1; i >= 0; i--) {
            PathUtils.applyOperation(result, modifiers.get(i));
        }
    }
}
