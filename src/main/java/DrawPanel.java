/*
 * Draws the main escape-time image, where each pixel's own complex value is the constant added on
 * every step, and overlays the zoom selection rectangle. Every paint rereads the view bounds and
 * the iteration limit from the five text fields, so editing a field and repainting is all it takes
 * to change the view. The mouse handler writes the rectangle fields between paints, and the
 * rectangle is drawn only while its size is nonzero.
 */
import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JPanel;
import javax.swing.JTextField;

class DrawPanel extends JPanel{
    private JTextField minRealText;
    private JTextField maxRealText;
    private JTextField minImaginaryText;
    private JTextField maxImaginaryText;
    private JTextField numIterationsText;

    private double curMinX;
    private double curMinY;
    private double curMaxX;
    private double curMaxY;
    private int curNumIterations;

    public int zoomRectX;
    public int zoomRectY;
    public int zoomRectWidth;
    public int zoomRectHeight;

    public DrawPanel(JTextField minRealText, JTextField maxRealText, JTextField minImaginaryText, JTextField maxImaginaryText, JTextField numIterationsText) {
        this.minRealText = minRealText;
        this.maxRealText = maxRealText;
        this.minImaginaryText = minImaginaryText;
        this.maxImaginaryText = maxImaginaryText;
        this.numIterationsText = numIterationsText;
        zoomRectX = 0;
        zoomRectY = 0;
        zoomRectWidth = 0;
        zoomRectHeight = 0;
    }

    public void paint(Graphics g) {
        double curWidth = getWidth();
        double curHeight = getHeight();

        try {
            // Fields are parsed in this order; if one fails, those parsed before it keep their new
            // values and the rest keep the last good ones.
            curNumIterations = Integer.valueOf(numIterationsText.getText());
            curMinX = Double.parseDouble(minRealText.getText());
            curMinY = Double.parseDouble(minImaginaryText.getText());
            curMaxX = Double.parseDouble(maxRealText.getText());
            curMaxY = Double.parseDouble(maxImaginaryText.getText());
        }
        catch (NumberFormatException e) {
            // a field is being edited: keep drawing with the last values that were read
        }

        // Uses the same linear pixel-to-plane mapping as the click and zoom handling, so a pixel
        // here and a mouse position there name the same complex value.
        for (int x = 0; x < curWidth; x++) {
            for (int y = 0; y < curHeight; y++) {
                //get a the point represented by pixel, x by y
                double xPoint = curMinX + (curMaxX - curMinX) * (x/curWidth);
                double yPoint = curMinY + (curMaxY - curMinY) * (y/curHeight);

                ComplexNumber Z0 = new ComplexNumber(xPoint, yPoint);
                ComplexNumber Zi = Z0;

                int i = 0;
                while ((i < curNumIterations) && (Zi.modulusSquared() <= 4)) {
                    Zi = Zi.square();
                    // Adds the pixel's starting value Z0, unlike DisplayPanel, which adds its
                    // fixed selected point.
                    Zi.add(Z0);

                    i += 1;
                }

                // Bands are fractions of the limit: with 100 iterations, i up to 5 is red, up to
                // 10 orange, 20 yellow, 40 green and 60 blue. Anything above, including points
                // that never pass 4, is black.
                if (i <= curNumIterations*0.05) {
                    g.setColor(Color.RED);
                }
                else if (i <= curNumIterations*0.1) {
                    g.setColor(Color.ORANGE);
                }
                else if (i <= curNumIterations*0.2) {
                    g.setColor(Color.YELLOW);
                }
                else if (i <= curNumIterations*0.4) {
                    g.setColor(Color.GREEN);
                }
                else if (i <= curNumIterations*0.6) {
                    g.setColor(Color.BLUE);
                }
                else {
                    g.setColor(Color.BLACK);
                }

                g.fillRect(x, y, 1, 1); //draw a 1 by 1 pixel
            }
        }
        if (zoomRectWidth != 0 || zoomRectHeight != 0) { // If user has dragged enough to create a rectangle, draw a rectangle selection on the panel
            g.setColor(Color.WHITE);
            // Width and height go negative when dragging left or up, so the corner is the smaller
            // of start and end and the size is taken as absolute.
            g.drawRect(Math.min(zoomRectX, zoomRectX + zoomRectWidth), Math.min(zoomRectY, zoomRectY + zoomRectHeight), Math.abs(zoomRectWidth), Math.abs(zoomRectHeight));
        }
    }

    public void setZoomRectWidth(int zoomRectWidth) {
        this.zoomRectWidth = zoomRectWidth;
    }

    public void setZoomRectHeight(int zoomRectHeight) {
        this.zoomRectHeight = zoomRectHeight;
    }

    public void setZoomRectX(int zoomRectX) {
        this.zoomRectX = zoomRectX;
    }

    public void setZoomRectY(int zoomRectY) {
        this.zoomRectY = zoomRectY;
    }
}
