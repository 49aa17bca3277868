/*
 * Drawing-surface contract: shape, image, path and line calls each take a PaintSpec, while save,
 * saveLayer, restore, restoreAll, translate, scale, rotate, concat and clipPath manage transform
 * and clip state between draws.
 */
package unnamed;

public interface DrawCanvas {

    /**
     * Passes the Bounds edges straight to fillRectWithMode with mode 1, so no PaintSpec is
     * involved.
     */
    static void drawRectFromBounds(DrawCanvas canvas, Bounds rect) {
        RectMode.Companion.getClass();
        canvas.fillRectWithMode(rect.left, rect.top, rect.right, rect.bottom, 1);
    }

    void concat(float[] matrix);

    void drawArc(float left, float top, float right, float bottom, float start, float sweep, PaintSpec paint);

    void drawCircle(float radius, long center, PaintSpec paint);

    void drawImage(ImageSource image, PaintSpec paint);

    void drawImageRect(ImageSource image, long offset, long size, long targetSize, PaintSpec paint);

    void drawLine(long start, long end, PaintSpec paint);

    void drawOval(float left, float top, float right, float bottom, PaintSpec paint);

    void drawPath(PathShape path, PaintSpec paint);

    void drawRect(Bounds rect, PaintSpec paint);

    void drawRoundRect(float left, float top, float right, float bottom, float radiusX, float radiusY, PaintSpec paint);

    void fillRectWithMode(float left, float top, float right, float bottom, int mode);

    void rotate(float degrees);

    void save();

    void restore();

    void clipPath(ClipRegion region);

    void saveLayer();

    void scale(float x, float y);

    void restoreAll();

    void translate(float x, float y);
}
