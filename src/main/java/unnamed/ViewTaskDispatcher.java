/*
 * Queues one of three runnables on the handler of the owning VideoListAdapter, passing itself so
 * that each runnable can reach the adapter and the holder. Each call to postShow, postHide or
 * postRefresh creates a new runnable, and posting defers its work to that handler's thread.
 */
package unnamed;

public class ViewTaskDispatcher {
    public final VideoListAdapter  host;
    public final ViewHolder3        config;

    public ViewTaskDispatcher(VideoListAdapter adaper, ViewHolder3 holder) {
    	this.host =adaper;
    	this.config =holder;
    }


   public void postShow() {
       ShowPlayerRunnable2 task1 =
                new ShowPlayerRunnable2(this);
       VideoListAdapter.getHandler(host).post(task1);
   }

   public void postHide() {
       ShowPlayerRunnable task1 =
                new ShowPlayerRunnable(this);
       VideoListAdapter.getHandler(host).post(task1);
   }

   public void postRefresh() {
       ShowPlayerRunnable3 task3=new ShowPlayerRunnable3(this);
       VideoListAdapter.getHandler(host).post(task3);
   }
}
