package app.config;

/** 새 상태만 만들고 start/stop에서는 아무 동작도 하지 않는다. */
public final class DefaultLifecycle implements Lifecycle2 {
    /**
     * Every call returns a fresh WebState, and nothing is cached.
     */
    @Override
    public final WebState createState() {
        return new WebState();
    }
    @Override
    public final void start() {}
    @Override
    public final void stop() {}
}
