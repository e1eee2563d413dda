package com.qm.calendar.core.subscriber;

/* 将每个返回值交给handleResult处理，处理中的异常转交给a(Throwable) */
public abstract class ResultSubscriber<T> extends c.a.g.a_2<T> {

    @Override
    public void a_(T response) {
        // Exceptions from handleResult are not rethrown; they go to a(Throwable), which does
        // nothing unless overridden.
        try {
            handleResult(response);
        } catch (Exception e) {
            a(e);
        }
    }

    public abstract void handleResult(T t);

    @Override
    public void a(Throwable throwable) {
        /* no code impl */
    }

    @Override
    public void b_() {
         /* no code impl */
    }
}
