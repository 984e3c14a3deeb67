// Stand-in for datatransport's TransportContext: the backend and priority a batch of events goes to.
package jobs;

public abstract class JobRequest {
}
