/*
 * Keeps the TaskExecutor that pipeline steps share, whose invokeAll SurveyPipeline uses, and
 * starts BaseTask runs on a cached thread pool.
 */
package app.config;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.concurrent.TaskExecutor;
import app.flow.FlowBuilder;
import app.function.ChartListener;
import app.task.BaseTask;
import app.version.Unit;

public final class TaskRunner {
    public final TaskExecutor context;

    public TaskRunner(TaskExecutor context) {
        this.context = context;
    }

    /**
     * One pool for the whole process, created when the class loads and reused by every runAsync
     * call.
     */
    private static final Executor ASYNC_EXECUTOR = Executors.newCachedThreadPool();

    public static TaskExecutor sharedExecutorService;
    public static TaskRunner instance;

    /**
     * Every call stores a shared thread pool, whose idle threads expire, in context.executor.
     * Exceptions while scheduling are caught and not reported.
     */
    public final <P, R> void runAsync(BaseTask baseTask, P p, ChartListener<? super Observable<? extends R>, Unit> function1) {
        // Packs the task, its input, this runner and the callback into one Runnable; runAsync
        // returns without waiting for it.
        FlowBuilder runnable = new FlowBuilder(baseTask, p, this, function1, 2);
        try {
            Executor service = ASYNC_EXECUTOR;
            context.executor = service;
            if (service != null)
                service.execute(runnable);
        }
        catch (Exception e) {
        }
    }
}
