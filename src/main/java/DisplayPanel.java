/*
 * Once a point has been chosen, renders an escape-time image in which every pixel is iterated with
 * that fixed point as the constant, coloured by how many steps it survives. The point arrives
 * through setUserSelectedPoint, and the caller must repaint afterwards. The view rectangle and the
 * iteration limit keep their initial values.
 */
import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JPanel;

class DisplayPanel extends JPanel{
    private ComplexNumber userSelectedPoint = null;
    private double curMinX = -2;
    private double curMinY = -1.6;
    private double curMaxX = 2;
    private double curMaxY = 1.6;
    private int numIterations = 100;

    public void paint(Graphics g) {
        if (userSelectedPoint == null) { //default point not selected, hence no point in repeating below code
            return;
        }

        double curWidth = getWidth();
        double curHeight = getHeight();

        // Pixel (x, y) maps linearly into the view: on a 400-pixel-wide panel, x = 100 gives -2 +
        // 4 * 0.25 = -1. y grows downward, so the imaginary part rises toward the bottom edge.
        for (int x = 0; x < curWidth; x++) {
            for (int y = 0; y < curHeight; y++) {
                //get a the point represented by pixel, x by y
                double xPoint = curMinX + (curMaxX - curMinX) * (x/curWidth);
                double yPoint = curMinY + (curMaxY - curMinY) * (y/curHeight);
                ComplexNumber Z0 = new ComplexNumber(xPoint, yPoint);
                ComplexNumber Zi = Z0;

                int i = 0;
                // Stops at the limit or once modulusSquared() passes 4, so i ends between 0 and
                // numIterations.
                while ((i < numIterations) && (Zi.modulusSquared() <= 4)) {
                    Zi = Zi.square();
                    Zi.add(userSelectedPoint);

                    i += 1;
                }

                if (i <= numIterations*0.05) {
                    g.setColor(Color.RED);
                }
                else if (i <= numIterations*0.1) {
                    g.setColor(Color.ORANGE);
                }
                else if (i <= numIterations*0.2) {
                    g.setColor(Color.YELLOW);
                }
                else if (i <= numIterations*0.4) {
                    g.setColor(Color.GREEN);
                }
                else if (i <= numIterations*0.6) {
                    g.setColor(Color.BLUE);
                }
                else {
                    g.setColor(Color.BLACK);
                }

                g.fillRect(x, y, 1, 1);
            }
        }
    }

    public ComplexNumber getUserSelectedPoint() {
        return userSelectedPoint;
    }

    public void setUserSelectedPoint(ComplexNumber userSelectedPoint) {
        this.userSelectedPoint = userSelectedPoint;
    }
}
