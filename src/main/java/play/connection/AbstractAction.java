/*
 * A base type for actions run through one no-argument execute call.
 */
package play.connection;

public abstract class AbstractAction {
   public abstract void execute();
}
