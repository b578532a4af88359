// Host stand-in (Forge): a setup event whose queued work runs after it.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class ParallelDispatchEvent {
    private final List<Runnable> work = new ArrayList<>();

    public void enqueueWork(Runnable job) {
        work.add(job);
    }

    public void runWork() {
        work.forEach(Runnable::run);
    }
}
