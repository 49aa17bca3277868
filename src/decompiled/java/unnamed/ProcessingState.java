/*
 * Six processing states, running from shut down through inactive and idle to pending work.
 */
package unnamed;

public enum ProcessingState {
    ShutDown,
    ShuttingDown,
    Inactive,
    InactivePendingWork,
    Idle,
    PendingWork;
}
