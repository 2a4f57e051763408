package functions;

// A handler that travels with a successful result.
public interface ResultHandler {
}
