/*
 * Declares the operations a scheduler uses to record state for task and message pairs, per-node
 * retries and completions, and deletion by time, plus a way to run work inside a transaction and
 * get its result back.
 */
package app.scheduler;

import java.util.concurrent.Callable;

import app.serverdata.Task;
import app.serverdata.Message;

import app.event.Query;

import app.nodes.DataNode;

public interface TaskSink {
   <T> T runInTransaction(Callable<T> callable);

   void updateState(Task task, Message message);

   void removeState(Task task, Message message);

   void scheduleRetry(Message message, DataNode node, long time);

   void attach(Query query, DataNode node);

   void insertAt(long time, Task task, Message message);

   void markFinished(Message message, DataNode node);

   void deleteOlderThan(long time);
}
