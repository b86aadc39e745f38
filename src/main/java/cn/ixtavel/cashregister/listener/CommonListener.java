package cn.ixtavel.cashregister.listener;

/**
 * Hands one result back to the caller; null when there is none (e.g. a failed request).
 */
public interface CommonListener<T> {
    void response(T t);
}
