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

    public static TaskExecutor sharedExecutorService;
    public static TaskRunner instance;

    /**
     * Every call makes a new single-thread executor and stores it in context.executor, replacing
     * the previous one. Exceptions while scheduling are caught and not reported.
     */
    public final <P, R> void runAsync(BaseTask baseTask, P p, ChartListener<? super Observable<? extends R>, Unit> function1) {
        FlowBuilder runnable = new FlowBuilder(baseTask, p, this, function1, 2);
        try {
            Executor service = Executors.newSingleThreadExecutor();
            context.executor = service;
            if (service != null)
                service.execute(runnable);
        }
        catch (Exception e) {
        }
    }
}
