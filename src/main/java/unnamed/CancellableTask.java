package unnamed;

/**
 可取消的任务
 */
public interface CancellableTask {

  /**
   检查是否已被取消
   @return 已取消则返回true
   */
  boolean isCancelled();

  /**
   尝试取消任务。
   {@link #isCancelled}
   */
  void cancel();
}
