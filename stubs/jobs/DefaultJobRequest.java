// Stand-in for datatransport's AutoValue_TransportContext: the concrete transport context.
package jobs;

public final class DefaultJobRequest extends JobRequest {
}
