/*
 * Pairs a successful value with its handler; createResult builds one when a handler is given.
 */
package coroutines;

import functions.ResultHandler;

// The state of a successful result that carries the handler given with it.
public final class ResultWithHandler {
   public final Object result;
   public final ResultHandler handler;

   public ResultWithHandler(Object result, ResultHandler handler) {
      this.result = result;
      this.handler = handler;
   }
}
