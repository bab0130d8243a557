/*
 * Repaints the main panel whenever its text field changes, but only if the field's whole text
 * parses as a double; otherwise the edit is ignored until it becomes a number.
 */
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class TextFieldChangedListener implements DocumentListener{
    private DrawPanel drawPanel;
    private JTextField textField;

    public TextFieldChangedListener(DrawPanel drawPanel, JTextField textField) {
        this.drawPanel = drawPanel;
        this.textField = textField;
    }

    public void checkIfValidValue() {
        try {
            // The value is discarded, since the panel rereads every field; iteration text like 1.5
            // passes here but fails the int parse there.
            Double.valueOf(textField.getText());
        }
        catch (Exception e) {
            return;
        }
        drawPanel.repaint();
    }

    @Override
    public void changedUpdate(DocumentEvent e) {
        // Called whenever text attributes change
        checkIfValidValue();
    }

    @Override
    public void insertUpdate(DocumentEvent e) {
        // Called whenever a text element is entered
        checkIfValidValue();
    }

    @Override
    public void removeUpdate(DocumentEvent e) {
        // Called whenever the text is removed
        checkIfValidValue();
    }
}
