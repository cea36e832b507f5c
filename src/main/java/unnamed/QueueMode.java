/*
 * Chooses which end of the task queue is taken next.
 */
package unnamed;

/**
 * 任务队列的调度方式：FIFO先进先出，LIFO后进先出
 */
public enum QueueMode {
	FIFO, LIFO
}
