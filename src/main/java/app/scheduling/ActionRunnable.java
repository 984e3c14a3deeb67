/*
 * Bundles a target, an argument and an integer type into a Runnable and picks the action from the
 * type when run. Type 0 finishes a JobInfoSchedulerService job, type 1 passes a string to a
 * MessageChannel.Receiver, and any other value shows a message for a FileScanner.
 */
package app.scheduling;

import android.app.job.JobParameters;
import android.widget.Toast;

import app.scan.FileScanner;
import app.util.AppUtils;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import messaging.MessageChannel;

public final class ActionRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final Object argument;

    public final void run() {
        int type = this.type;
        Object argument = this.argument;
        Object target = this.target;
        switch (type) {
            default: {
                FileScanner fileScanner = (FileScanner) target;
                String message = (String) argument;
                // A scanner with a UI shows the message through AppUtils on its activity;
                // otherwise a short Toast is shown on its plain context.
                if (fileScanner.hasUi) {
                    AppUtils.showToast(fileScanner.activity, false, message);
                    return;
                }
                Toast.makeText(fileScanner.context, message, 0).show();
                return;
            }
            case 1: {
                ((MessageChannel.Receiver) target).receive((String) argument);
                return;
            }
            case 0:
        }
        // Case 0 falls out of the switch to here; passing false to jobFinished means the job is
        // not rescheduled.
        JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) target;
        JobParameters jobParameters = (JobParameters) argument;
        int ignored = JobInfoSchedulerService.p;
        jobInfoSchedulerService.jobFinished(jobParameters, false);
    }

    public ActionRunnable(Object target, int type, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }
}
