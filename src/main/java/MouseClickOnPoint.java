/*
 * Turns mouse input on the main panel into either a chosen point or a zoom. A click maps the pixel
 * to a complex value using the bounds in the text fields, shows it in the label and hands it to
 * the second panel. A press records the start and drags size the rectangle on the draw panel. A
 * release with nonzero area rewrites the four bound fields in ten steps toward the selected
 * region, then clears the rectangle.
 */
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JLabel;
import javax.swing.JTextField;

class MouseClickOnPoint implements MouseListener, MouseMotionListener{
    private DrawPanel drawPanel;
    private DisplayPanel displayPanel;
    private JLabel userSelectedPointLabel;

    private JTextField minRealText;
    private JTextField maxRealText;
    private JTextField minImaginaryText;
    private JTextField maxImaginaryText;

    private double curMinX;
    private double curMinY;
    private double curMaxX;
    private double curMaxY;

    /**
     * Press position in panel pixels, kept so that drags and the release measure from it.
     */
    private int startX;
    private int startY;

    public MouseClickOnPoint(DrawPanel drawPanel, DisplayPanel displayPanel, JLabel userSelectedPointLabel,
                             JTextField minRealText, JTextField maxRealText, JTextField minImaginaryText, JTextField maxImaginaryText) {
        this.drawPanel = drawPanel;
        this.displayPanel = displayPanel;
        this.userSelectedPointLabel = userSelectedPointLabel;
        this.minRealText = minRealText;
        this.maxRealText = maxRealText;
        this.minImaginaryText = minImaginaryText;
        this.maxImaginaryText = maxImaginaryText;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        try {
            curMinX = Double.parseDouble(minRealText.getText());
            curMinY = Double.parseDouble(minImaginaryText.getText());
            curMaxX = Double.parseDouble(maxRealText.getText());
            curMaxY = Double.parseDouble(maxImaginaryText.getText());
        }
        catch (NumberFormatException ex) { // a field is being edited: pass over the click
            return;
        }

        // Example: on a 500-pixel-wide panel at the default -2 to 2, a click at x = 375 gives -2 +
        // 4 * 0.75 = 1.
        double xPoint = curMinX + (curMaxX - curMinX) * ((double)e.getX()/drawPanel.getWidth());
        double yPoint = curMinY + (curMaxY - curMinY) * ((double)e.getY()/drawPanel.getHeight());

        userSelectedPointLabel.setText("User Selected Point:  " + xPoint + " + " + yPoint + "i");
        displayPanel.setUserSelectedPoint(new ComplexNumber(xPoint, yPoint));
        displayPanel.repaint();
    }

    @Override
    public void mousePressed(MouseEvent e) {
        startX = e.getX();
        startY = e.getY();
        drawPanel.setZoomRectX(startX);
        drawPanel.setZoomRectY(startY);
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        if (drawPanel.zoomRectWidth * drawPanel.zoomRectHeight != 0) { //zoom to selected area if user has selected an area greater than 0, i.e. not just a line
            try {
                curMinX = Double.parseDouble(minRealText.getText());
                curMinY = Double.parseDouble(minImaginaryText.getText());
                curMaxX = Double.parseDouble(maxRealText.getText());
                curMaxY = Double.parseDouble(maxImaginaryText.getText());
            }
            catch (NumberFormatException ex) { // a field is being edited: pass over the zoom and clear the rectangle
                drawPanel.setZoomRectWidth(0);
                drawPanel.setZoomRectHeight(0);
                return;
            }

            // Min and max of start and end make the region independent of drag direction. Dragging
            // from (125, 75) to (375, 225) on a 500 by 300 panel at the default view selects real
            // -1 to 1 and imaginary -0.8 to 0.8.
            double zoomMinReal = curMinX + (curMaxX - curMinX) * ((double)Math.min(startX, e.getX())/drawPanel.getWidth());
            double zoomMaxReal = curMinX + (curMaxX - curMinX) * ((double)Math.max(startX, e.getX())/drawPanel.getWidth());
            double zoomMinImaginary = curMinY + (curMaxY - curMinY) * ((double)Math.min(startY, e.getY())/drawPanel.getHeight());
            double zoomMaxImaginary= curMinY + (curMaxY - curMinY) * ((double)Math.max(startY, e.getY())/drawPanel.getHeight());

            //animate smooth zoom
            double deltaMinX = (zoomMinReal - curMinX) / 10;
            double deltaMaxX = (zoomMaxReal - curMaxX) / 10;
            double deltaMinY = (zoomMinImaginary - curMinY) / 10;
            double deltaMaxY = (zoomMaxImaginary - curMaxY) / 10;

            System.out.println(zoomMinReal + " -> " + zoomMaxReal);
            System.out.println(zoomMinImaginary + " -> " + zoomMaxImaginary);
            // Each pass moves every bound a tenth of the way, so after ten passes the fields hold
            // the target region up to rounding. In the example, min real rises by 0.1 and max real
            // falls by 0.1 per pass. Each setText also triggers the fields' document listeners.
            for (int step = 0; step < 10; step++) {
                curMinX += deltaMinX;
                curMaxX += deltaMaxX;
                curMinY += deltaMinY;
                curMaxY += deltaMaxY;
                minRealText.setText(Double.toString(curMinX));
                maxRealText.setText(Double.toString(curMaxX));
                minImaginaryText.setText(Double.toString(curMinY));
                maxImaginaryText.setText(Double.toString(curMaxY));
                drawPanel.repaint();
            }
        }

        // Clearing the size here means the next press starts with no rectangle, so a plain click
        // never carries a leftover area into a later release.
        drawPanel.setZoomRectWidth(0);
        drawPanel.setZoomRectHeight(0);
    }

    @Override
    public void mouseEntered(MouseEvent e) {

    }

    @Override
    public void mouseExited(MouseEvent e) {

    }

    @Override
    public void mouseDragged(MouseEvent e) { // Create a rectangle selection based on given points
        // Size is signed; left or upward drags give negatives, which DrawPanel.paint and the
        // release handling both normalise.
        drawPanel.setZoomRectWidth(e.getX() - startX);
        drawPanel.setZoomRectHeight(e.getY() - startY);
        drawPanel.repaint();
    }

    @Override
    public void mouseMoved(MouseEvent e) {

    }
}
