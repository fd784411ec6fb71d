/*
 * Maps a job tag to a new job: only MessageSyncJob.TAG yields a fresh MessageSyncJob, and any
 * other tag, including null, gets null back.
 */
package com.evberio.fitsw.jobs;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;

public class MessageJobCreator implements JobCreator {

    @Override
    public Job create(String tag) {
        if (MessageSyncJob.TAG.equals(tag)) {
            return new MessageSyncJob();
        }
        return null;
    }
}
