package unnamed;

import java.util.List;

import okhttp3.sse.EventSource;

/**
 * Ai聊天监听器
 */
public interface AiChatListener {

    /**
     * 当聊天答案返回时的回调函数。
     */
    default void onAnswer(String question, String id, String result) {

    }

    /**
     * 当聊天完成时的回调函数。
     */
    default void onFinished() {

    }

    /**
     * 当聊天发生错误时的回调函数。
     *
     * @param code 状态码
     * @param illegalTexts 违规文本
     * @param message 错误信息
     */
    default void onError(String code, List<String> illegalTexts, String message) {

    }

    /**
     * 当聊天事件发生时的回调函数。
     */
    default void onEvent(EventSource eventSource, String question, String id, String result) {
    }

    /**
     * 当聊天取消时的回调函数。
     */
    default void onCancel() {

    }
}
