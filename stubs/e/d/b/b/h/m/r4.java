/* Stand-in for ML Kit's minified direct executor: runs each command on the calling thread. */
package e.d.b.b.h.m;

import java.util.concurrent.Executor;

public enum r4 implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
