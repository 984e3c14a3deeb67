// Stand-in for datatransport's JobInfoSchedulerService: the JobService that runs an upload job and
// reports it finished (through ActionRunnable kind 0).
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class JobInfoSchedulerService extends JobService {
    public static int p;

    @Override
    public boolean onStartJob(JobParameters params) {
        // Returns false with no upload, unlike the library, which starts the upload and returns
        // true.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return true;
    }
}
