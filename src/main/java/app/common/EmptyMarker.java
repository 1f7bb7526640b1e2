package app.common;

/**
 * 标记接口
 */
public interface EmptyMarker {
}
