/*
 * Exercises the FutureUtils future helpers: building done and failed futures, transforming and
 * catching, submitting, timeouts, callbacks, reading results and joining lists. Most run on the
 * direct executor, so results are ready at once; those on the single-thread scheduled service are
 * read with a blocking get. The service is shut down after each test so its thread does not
 * outlive it.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.common.util.concurrent.AbstractFuture;

import common.DirectExecutor;
import common.ErrorWrapperException;
import common.ExecutionFailureException;
import common.FutureListener;
import common.ImmediateFuture;
import common.ListenableFuture;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.junit.After;
import org.junit.Test;

public class FuturesTest {
   private final Executor direct = DirectExecutor.INSTANCE;
   private final ScheduledExecutorService service = Executors.newSingleThreadScheduledExecutor();
   private final IllegalStateException boom = new IllegalStateException("boom");

   // A future that the test completes by hand.
   private static class Pending extends AbstractFuture<Object> implements ListenableFuture {
      /**
       * set is protected in AbstractFuture; this exposes it so the test decides when an input
       * completes.
       */
      void complete(Object value) {
         set(value);
      }
   }

   @After
   public void stopService() {
      service.shutdownNow();
   }

   private static Throwable causeOf(Future future) {
      // Waits at most 5 seconds, so a future that never completes fails the test instead of
      // hanging it.
      return assertThrows(ExecutionException.class, () -> future.get(5, TimeUnit.SECONDS)).getCause();
   }

   @Test
   public void immediateAndFailedFuturesAreDone() throws Exception {
      // null maps to the shared ImmediateFuture.NULL rather than a new object.
      assertSame(ImmediateFuture.NULL, FutureUtils.immediateFuture(null));
      assertEquals("a", FutureUtils.getDone(FutureUtils.immediateFuture("a")));
      assertSame(boom, causeOf(FutureUtils.failedFuture(boom)));
   }

   @Test
   public void transformsMapValuesAndPassFailuresOn() throws Exception {
      ListenableFuture two = FutureUtils.immediateFuture(2);
      // The direct executor applies the mapping at once, so getDone reads 2 times 10, which is 20,
      // without waiting.
      assertEquals(20, FutureUtils.getDone(FutureUtils.transformFuture(two, v -> (Integer) v * 10, direct)));
      // Runs on service, so getUnchecked blocks until 2 + 1 = 3 arrives.
      assertEquals(3, FutureUtils.getUnchecked(FutureUtils.transformAsync(two,
            v -> FutureUtils.immediateFuture((Integer) v + 1), service)));
      // A failed input skips the mapping and passes its cause through unchanged.
      assertSame(boom, causeOf(FutureUtils.transformFuture(FutureUtils.failedFuture(boom), v -> v, direct)));
      // Throws for every task, so the rejection has to fail the result rather than escape from
      // transformFuture.
      Executor rejecting = task -> {
         throw new RejectedExecutionException();
      };
      assertTrue(causeOf(FutureUtils.transformFuture(two, v -> v, rejecting)) instanceof RejectedExecutionException);
   }

   @Test
   public void catchingRecoversOnlyTheNamedType() throws Exception {
      ListenableFuture failed = FutureUtils.failedFuture(boom);
      assertEquals("fallback", FutureUtils.getDone(FutureUtils.catchingWith(failed, IllegalStateException.class,
            e -> "fallback", direct)));
      // RuntimeException also catches its subclass IllegalStateException.
      assertEquals("async", FutureUtils.getDone(FutureUtils.catchingAsync(failed, RuntimeException.class,
            e -> FutureUtils.immediateFuture("async"), direct)));
      // IOException does not match, so the original failure passes through and the fallback never
      // runs.
      assertSame(boom, causeOf(FutureUtils.catchingAsync(failed, IOException.class,
            e -> FutureUtils.immediateFuture("never"), direct)));
   }

   @Test
   public void submitAsyncRunsCallableOnExecutor() {
      // The callable runs on the service thread; getUnchecked waits for the future it returns.
      assertEquals("done", FutureUtils.getUnchecked(FutureUtils.submitAsync(
            () -> FutureUtils.immediateFuture("done"), service)));
   }

   @Test
   public void withTimeoutGivesValueOrFailsAndCancelsInput() throws Exception {
      Pending fast = new Pending();
      // Five seconds leaves ample time for the completion on the next line.
      ListenableFuture inTime = FutureUtils.withTimeout(fast, 5, TimeUnit.SECONDS, service);
      fast.complete("v");
      assertEquals("v", FutureUtils.getDone(inTime));

      Pending slow = new Pending();
      // Nothing completes slow within 10 ms, so the timer fires and the wrapper fails with
      // TimeoutException.
      assertTrue(causeOf(FutureUtils.withTimeout(slow, 10, TimeUnit.MILLISECONDS, service)) instanceof TimeoutException);
      // The input is cancelled just after the timeout fails the wrapper, so this waits for it.
      assertThrows(CancellationException.class, () -> slow.get(1, TimeUnit.SECONDS));

      ListenableFuture done = FutureUtils.immediateFuture("x");
      // An input already done is given back itself rather than wrapped.
      assertSame(done, FutureUtils.withTimeout(done, 1, TimeUnit.SECONDS, service));
   }

   @Test
   public void addCallbackGivesValueOrCause() {
      List<Object> seen = new ArrayList<>();
      FutureListener listener = new FutureListener() {
         @Override
         public void onSuccess(Object value) {
            seen.add(value);
         }

         @Override
         public void onFailure(Throwable cause) {
            seen.add(cause);
         }
      };
      // With the direct executor each callback runs inside addCallback, so seen fills in call
      // order: the value first, then the cause.
      FutureUtils.addCallback(FutureUtils.immediateFuture("v"), listener, direct);
      FutureUtils.addCallback(FutureUtils.failedFuture(boom), listener, direct);
      assertEquals(List.of("v", boom), seen);
   }

   @Test
   public void getDoneAndGetUncheckedReportFailuresByKind() {
      // getDone refuses a future that is not done rather than waiting for it.
      assertThrows(IllegalStateException.class, () -> FutureUtils.getDone(new Pending()));
      // getUnchecked wraps a RuntimeException cause in ExecutionFailureException and an Error in
      // ErrorWrapperException, keeping the original as cause.
      assertSame(boom, assertThrows(ExecutionFailureException.class,
            () -> FutureUtils.getUnchecked(FutureUtils.failedFuture(boom))).getCause());
      AssertionError error = new AssertionError();
      assertSame(error, assertThrows(ErrorWrapperException.class,
            () -> FutureUtils.getUnchecked(FutureUtils.failedFuture(error))).getCause());
   }

   @Test
   public void listsOfFuturesGiveValuesInOrderOrFail() throws Exception {
      Pending second = new Pending();
      // second completes after the list future is built; once both are done the list still gives
      // values in input order.
      ListenableFuture list = FutureUtils.immutableListOf(List.of(FutureUtils.immediateFuture(1), second));
      second.complete(2);
      assertEquals(List.of(1, 2), FutureUtils.getDone(list));
      // One failed input fails the whole list with that same cause.
      assertSame(boom, causeOf(FutureUtils.listOfFutures(List.of(FutureUtils.immediateFuture(1),
            FutureUtils.failedFuture(boom)))));
   }
}
