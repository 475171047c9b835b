// Stand-in for a library internal (compile-only): buffer pool.
package pool;

public interface BufferPool {
    <T> T get(int size, Class<T> type);

    <T> void put(T array);
}
