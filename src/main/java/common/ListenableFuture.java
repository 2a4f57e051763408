package common;

// A Future that runs listeners when it is done.
public interface ListenableFuture extends com.google.common.util.concurrent.ListenableFuture<Object> {
}
