// Stand-in for DanmakuFlameMaster (master.flame.danmaku), not the library: the raw comment
// data a loader hands to a parser.
package master.flame.danmaku.danmaku.parser;

public interface IDataSource<T> {
    T data();

    void release();
}
