/*
 * Drives the real window end to end: each test builds a MyFrame and finds its components by type.
 * It then edits fields, sends synthetic mouse events and paints panels offscreen to check pixels,
 * label text and field values. Every Swing step goes through invokeAndWait so the test thread sees
 * finished results. Text fields are addressed by their order in the component tree.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.RepaintManager;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Opens the program's own window, so it needs a display (xvfb-run -a on a machine without one).
class MyFrameTest {
    private MyFrame frame;
    private DrawPanel drawPanel;
    private DisplayPanel juliaSetPanel;
    private JLabel userSelectedPointLabel;
    private JComboBox<?> favouritesList;
    private JButton favouriteButton;
    private List<JTextField> fields; // min real, max real, min imaginary, max imaginary, num iterations

    @BeforeEach
    void openFrame() throws Exception {
        // invokeAndWait returns only after construction and init finish on the event thread, so
        // the searches below see the full component tree.
        SwingUtilities.invokeAndWait(() -> {
            frame = new MyFrame("Mandelbrot Set");
            frame.init();
        });
        drawPanel = find(frame, DrawPanel.class).get(0);
        juliaSetPanel = find(frame, DisplayPanel.class).get(0);
        // Each lookup takes the first depth-first match, so adding a label or combo box earlier in
        // the layout would retarget it.
        userSelectedPointLabel = find(frame, JLabel.class).get(0);
        favouritesList = find(frame, JComboBox.class).get(0);
        favouriteButton = find(frame, JButton.class).stream().filter(b -> b.getText().equals("Add to favourites.")).findFirst().get();
        fields = find(frame, JTextField.class);
    }

    @AfterEach
    void disposeFrame() throws Exception {
        SwingUtilities.invokeAndWait(frame::dispose);
    }

    @Test
    void startDrawsTheMandelbrotSetFromTheFields() throws Exception {
        assertTrue(frame.isVisible());
        assertEquals("Mandelbrot Set", frame.getTitle());
        BufferedImage image = paint(drawPanel);
        int width = drawPanel.getWidth();
        int height = drawPanel.getHeight();
        // With real -2..2 and imaginary -1.6..1.6, column fraction 1.5/4 gives -2 + 1.5 = -0.5 and
        // row fraction 1.6/3.2 gives 0.
        assertEquals(Color.BLACK.getRGB(), image.getRGB((int) (1.5 / 4 * width), (int) (1.6 / 3.2 * height))); // -0.5 + 0i
        assertEquals(Color.RED.getRGB(), image.getRGB((int) (3.9 / 4 * width), (int) (3.1 / 3.2 * height))); // 1.9 + 1.5i
    }

    @Test
    void aNumberInAFieldRedrawsAndOtherTextIsPassedOver() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            RepaintManager manager = RepaintManager.currentManager(drawPanel);
            // Clearing and checking in one event-thread task means no paint can empty the dirty
            // region in between.
            manager.markCompletelyClean(drawPanel);
            for (String text : new String[] {"", "abc"}) {
                fields.get(1).setText(text);
                assertTrue(manager.getDirtyRegion(drawPanel).isEmpty(), text);
            }
            fields.get(1).setText("1");
            assertFalse(manager.getDirtyRegion(drawPanel).isEmpty());
        });
        paint(drawPanel);
        SwingUtilities.invokeAndWait(() -> fields.get(1).setText("-")); // a number still being typed
        // The centre of -2..1 is -0.5 and the centre of -1.6..1.6 is 0; black there shows the
        // partial text left max real at 1.
        assertEquals(Color.BLACK.getRGB(), paint(drawPanel).getRGB(drawPanel.getWidth() / 2, drawPanel.getHeight() / 2)); // -0.5 + 0i of the view -2..1
    }

    @Test
    void aClickSelectsThePointDrawnUnderTheCursorAndDrawsItsJuliaSet() throws Exception {
        SwingUtilities.invokeAndWait(() -> fields.get(2).setText("0")); // view not symmetric about the real axis
        int x = drawPanel.getWidth() / 2;
        double real = -2 + 4.0 * x / drawPanel.getWidth(); // as paint maps pixel (x, 0)
        // Row 0 maps to the minimum imaginary value, now 0, so the expected point ends in 0.0i.
        mouse(MouseEvent.MOUSE_CLICKED, x, 0);

        assertEquals("User Selected Point:  " + real + " + 0.0i", userSelectedPointLabel.getText());
        assertEquals(real + " + 0.0i", juliaSetPanel.getUserSelectedPoint().toString());
        BufferedImage julia = paint(juliaSetPanel);
        assertEquals(Color.BLACK.getRGB(), julia.getRGB(juliaSetPanel.getWidth() / 2, juliaSetPanel.getHeight() / 2));

        // With min real blank the click is expected to be ignored, keeping the earlier label.
        SwingUtilities.invokeAndWait(() -> fields.get(0).setText(""));
        mouse(MouseEvent.MOUSE_CLICKED, 10, 10);
        assertEquals("User Selected Point:  " + real + " + 0.0i", userSelectedPointLabel.getText());
    }

    @Test
    void aDragDrawsARectangleAndTheReleaseZoomsToIt() throws Exception {
        int width = drawPanel.getWidth();
        int height = drawPanel.getHeight();
        // Pixels 150..300 by 100..175 are mapped through -2..2 and -1.6..1.6; all three drag
        // directions must give these same minima and maxima.
        double[] rectangle = {-2 + 4.0 * 150 / width, -2 + 4.0 * 300 / width, -1.6 + 3.2 * 100 / height, -1.6 + 3.2 * 175 / height};
        int[][] drags = {{150, 100, 300, 175}, {300, 175, 150, 100}, {150, 175, 300, 100}}; // down right, up left, up right
        for (int[] drag : drags) {
            SwingUtilities.invokeAndWait(() -> {
                String[] view = {"-2", "2", "-1.6", "1.6"};
                for (int i = 0; i < 4; i++) {
                    fields.get(i).setText(view[i]);
                }
            });
            mouse(MouseEvent.MOUSE_PRESSED, drag[0], drag[1]);
            mouse(MouseEvent.MOUSE_DRAGGED, drag[2], drag[3]);
            // Pixel (150, 100) is a corner in all three drags, so the outline must be white there.
            assertEquals(Color.WHITE.getRGB(), paint(drawPanel).getRGB(150, 100));

            mouse(MouseEvent.MOUSE_RELEASED, drag[2], drag[3]);
            for (int i = 0; i < 4; i++) {
                assertEquals(rectangle[i], Double.parseDouble(fields.get(i).getText()), 1e-9);
            }
            assertEquals(0, drawPanel.zoomRectWidth);
        }

        // A drag while max real is blank must leave the view unchanged; the text is then restored
        // for the check below.
        String maxReal = fields.get(1).getText();
        SwingUtilities.invokeAndWait(() -> fields.get(1).setText(""));
        mouse(MouseEvent.MOUSE_PRESSED, 20, 20);
        mouse(MouseEvent.MOUSE_DRAGGED, 80, 80);
        mouse(MouseEvent.MOUSE_RELEASED, 80, 80);
        SwingUtilities.invokeAndWait(() -> fields.get(1).setText(maxReal));

        // A press and release at one spot gives a zero-size rectangle, which must not zoom.
        mouse(MouseEvent.MOUSE_PRESSED, 50, 50);
        mouse(MouseEvent.MOUSE_RELEASED, 50, 50);
        for (int i = 0; i < 4; i++) {
            assertEquals(rectangle[i], Double.parseDouble(fields.get(i).getText()), 1e-9);
        }
        assertEquals(0, drawPanel.zoomRectWidth * drawPanel.zoomRectHeight);
    }

    @Test
    void aChosenFavouriteIsShownAgain() throws Exception {
        mouse(MouseEvent.MOUSE_CLICKED, 100, 100);
        String favouriteText = userSelectedPointLabel.getText();
        SwingUtilities.invokeAndWait(favouriteButton::doClick);
        mouse(MouseEvent.MOUSE_CLICKED, 200, 200);

        // Reselecting restores the first point after a later click replaced it; assertSame
        // requires the panel to hold the list's own object, not an equal copy.
        SwingUtilities.invokeAndWait(() -> favouritesList.setSelectedIndex(0));
        assertEquals(favouriteText, userSelectedPointLabel.getText());
        assertSame(favouritesList.getItemAt(0), juliaSetPanel.getUserSelectedPoint());
    }

    /**
     * Sends one left-button event straight to the panel on the event thread, so its listeners have
     * run when this returns.
     */
    private void mouse(int id, int x, int y) throws Exception {
        SwingUtilities.invokeAndWait(() -> drawPanel.dispatchEvent(
                new MouseEvent(drawPanel, id, System.currentTimeMillis(), MouseEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1)));
    }

    /**
     * Paints into a same-size RGB image on the event thread so tests read exact pixels without the
     * screen.
     */
    private static BufferedImage paint(JPanel panel) throws Exception {
        BufferedImage image = new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_RGB);
        SwingUtilities.invokeAndWait(() -> panel.paint(image.getGraphics()));
        return image;
    }

    /**
     * Searches depth first, parent before children, and also inside matches, so parts nested in
     * compound widgets can be returned too.
     */
    private static <T> List<T> find(Container container, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component child : container.getComponents()) {
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
            if (child instanceof Container) {
                found.addAll(find((Container) child, type));
            }
        }
        return found;
    }
}
