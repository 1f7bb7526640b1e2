/*
 * Pairs a Boolean task completer with the API key it belongs to.
 */
package play.connection;

import app.tasks.TaskCompleter;

public final class ApiTaskHolder {
   public TaskCompleter<Boolean> taskSource;
   public ApiKey<?> apiKey;

   public final TaskCompleter<Boolean> getTaskSource() {
      return this.taskSource;
   }

   public final ApiKey<?> getApiKey() {
      return this.apiKey;
   }
}
