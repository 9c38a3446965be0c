package unnamed;

/**
 * 在订阅时被调用的回调接口，通过发射器发射项目或终止事件。
 * @param <T> 发射出去的项目类型
 */
@FunctionalInterface
public interface oOo8u30070u300700<T> {

    /**
     * 在订阅时调用。
     *
     * @param emitter 用于发射项目或终止事件的发射器。
     * @throws Throwable 任何异常
     */
    void subscribe(@OO8u3007u3007Ou30078O ou3007OoO008O<T> emitter) throws Throwable;
}
