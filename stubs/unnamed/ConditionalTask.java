// Replacement for the update plug-in's conditional task (imported by the code as unnamed.ConditionalTask): run by
// UpdateManager before a download when it is enabled.
package unnamed;

public abstract class ConditionalTask {
    protected abstract boolean isEnabled() throws Exception;

    protected abstract void execute() throws Exception;
}
