/*
 * CallbackAdapter hands a value passed to c to the first function and an exception passed to e to
 * the second, keeping their order.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import h3.dy1;
import h3.w90;
import h3.x90;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class CallbackAdapterTest {

    @Test
    public void resultsGoToSuccessAndFailuresToFailure() {
        List<Object> events = new ArrayList<>();
        dy1 callback = new CallbackAdapter((x90) events::add, (w90) () -> events.add("failed"));
        callback.c("result");
        callback.e(new RuntimeException("boom"));
        assertEquals(List.of("result", "failed"), events);
    }
}
