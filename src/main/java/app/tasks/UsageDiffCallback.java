package app.tasks;

/**
 * UsageAdapter constructs this with viewType 0.
 */
public final class UsageDiffCallback extends l9.v_2 {
   public final int viewType;

   public UsageDiffCallback(int viewType) {
      super();
      this.viewType = viewType;
   }
}
