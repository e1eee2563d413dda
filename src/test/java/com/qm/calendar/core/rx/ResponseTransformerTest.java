/*
 * Passes single Retrofit responses through ResponseTransformer's compose step. A successful
 * response emits its body. An error response fails the stream with an AppError whose message is
 * the error body's text, or KM_ERROR_DATA_ERROR when that body is empty.
 */
package com.qm.calendar.core.rx;

import com.qm.calendar.app.error.AppError;
import com.qm.calendar.core.error.DefaultErrorHandler;
import com.qm.calendar.core.executor.FastCatExecutor;

import org.junit.Test;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;

public class ResponseTransformerTest {

    /**
     * The second constructor argument is null; all three cases run with it unset.
     */
    private final ResponseTransformer transformer =
            new ResponseTransformer(new FastCatExecutor(), null, new DefaultErrorHandler());

    @Test
    public void successPassesTheBodyOn() {
        String body = Observable.just(Response.success("day data"))
                .compose(transformer.<String>transformer()).blockingFirst();
        assertEquals("day data", body);
    }

    @Test
    public void errorBodyTextBecomesTheAppErrorMessage() {
        Response<String> failed = Response.error(500,
                ResponseBody.create(MediaType.parse("text/plain"), "quota exceeded"));
        Observable.just(failed).compose(transformer.<String>transformer()).test()
                .assertError(e -> e instanceof AppError && "quota exceeded".equals(e.getMessage()));
    }

    @Test
    public void emptyErrorBodyGivesDataError() {
        // The body is empty and has no media type, so there is no text to use as the message.
        Response<String> failed = Response.error(404, ResponseBody.create(null, ""));
        Observable.just(failed).compose(transformer.<String>transformer()).test()
                .assertError(e -> e instanceof AppError && "KM_ERROR_DATA_ERROR".equals(e.getMessage()));
    }
}
