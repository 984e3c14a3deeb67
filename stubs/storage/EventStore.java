// Stand-in for datatransport's EventStore: the persisted events waiting for upload.
package storage;

import jobs.JobRequest;

public interface EventStore {
    long getEventCount(JobRequest job);

    Iterable<JobRequest> loadActive();

    Iterable loadEvents(JobRequest job);

    void markEvents(Iterable events);

    void deleteEvents(Iterable events);

    void setNextRun(long time, JobRequest job);
}
