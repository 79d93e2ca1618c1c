/*
 * A conditional task that never runs: isEnabled returns false and execute does nothing.
 */
package com.syvetor.business.download.update;

import unnamed.ConditionalTask;

public class NoOpUpdateTask  extends ConditionalTask {

    @Override
    protected boolean isEnabled() throws Exception {
        return false;
    }

    @Override
    protected void execute() throws Exception {
        //do nothing
    }

}
