/*
 * Builds the single window and wires its parts together. A row across the top holds the
 * chosen-point label, a favourites list and an add button; the main and secondary image panels sit
 * side by side in the centre; the view bound and iteration fields run along the bottom. The five
 * text fields are the shared state: the main panel reads them on every paint, the mouse handler
 * reads and rewrites the four bounds, and document listeners repaint the main panel when a field
 * changes. init must be called once after construction, and it ends by showing the window.
 */
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

class MyFrame extends JFrame{
    public MyFrame(String title) {
        super(title);
    }

    public void init() {
        // Only the main panel gets this preferred size; the centre GridLayout gives both cells the
        // same size, so the second panel matches it.
        int drawingPanelWidth = 500;
        int drawingPanelHeight = 300;

        Container panel = getContentPane();
        panel.setLayout(new BorderLayout());

        // Created before the top row because the favourites listeners below capture it.
        DisplayPanel juliaSetPanel = new DisplayPanel();

        JLabel userSelectedPointLabel = new JLabel("User Selected Point:");
        final JComboBox<ComplexNumber> favouritesList = new JComboBox<ComplexNumber>();
        // Selecting an entry makes it the point for the second panel and shows it in the label
        // using the point's toString.
        favouritesList.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) { //when a new favourite is selected
                juliaSetPanel.setUserSelectedPoint((ComplexNumber)favouritesList.getSelectedItem());
                userSelectedPointLabel.setText("User Selected Point:  " + juliaSetPanel.getUserSelectedPoint());
                juliaSetPanel.repaint();
            }
        });
        JButton favouriteButton = new JButton("Add to favourites.");
        favouriteButton.addActionListener(new ActionListener() { //when new point is added to favourites
            @Override
            public void actionPerformed(ActionEvent e) {
                // Adds whatever point the second panel holds at the moment of the press; the same
                // point can be added more than once.
                favouritesList.addItem(juliaSetPanel.getUserSelectedPoint());
            }
        });

        JPanel topPanel = new JPanel();
        topPanel.setLayout(new GridLayout());
        topPanel.add(userSelectedPointLabel);
        topPanel.add(favouritesList);
        topPanel.add(favouriteButton);
        panel.add(topPanel, BorderLayout.NORTH);


        JLabel minRealLabel = new JLabel("Min Real:");
        minRealLabel.setHorizontalAlignment(SwingConstants.CENTER);
        JLabel maxRealLabel = new JLabel("Max Real:");
        maxRealLabel.setHorizontalAlignment(SwingConstants.CENTER);
        JLabel minImaginaryLabel = new JLabel("Min Imaginary:");
        minImaginaryLabel.setHorizontalAlignment(SwingConstants.CENTER);
        JLabel maxImaginaryLabel = new JLabel("Max Imaginary:");
        maxImaginaryLabel.setHorizontalAlignment(SwingConstants.CENTER);
        JLabel numIterationsLabel = new JLabel("Num Iterations:");
        numIterationsLabel.setHorizontalAlignment(SwingConstants.CENTER);

        // These starting values match the view the second panel uses, so both images begin with
        // the same region and limit.
        JTextField minRealText = new JTextField("-2", 10);
        minRealText.setHorizontalAlignment(SwingConstants.CENTER);
        JTextField maxRealText = new JTextField("2", 10);
        maxRealText.setHorizontalAlignment(SwingConstants.CENTER);
        JTextField minImaginaryText = new JTextField("-1.6", 10);
        minImaginaryText.setHorizontalAlignment(SwingConstants.CENTER);
        JTextField maxImaginaryText = new JTextField("1.6", 10);
        maxImaginaryText.setHorizontalAlignment(SwingConstants.CENTER);
        JTextField numIterationsText = new JTextField("100", 10);
        numIterationsText.setHorizontalAlignment(SwingConstants.CENTER);

        //Main Panel, in middle, consists of display panels
        JPanel displayPanels = new JPanel();
        displayPanels.setLayout(new GridLayout());

        //Draw panel, the panel where you choose your area of the fractals.
        DrawPanel drawPanel = new DrawPanel(minRealText, maxRealText, minImaginaryText, maxImaginaryText, numIterationsText);
        // One handler is registered as both mouse and motion listener because press, drag and
        // release share the stored start point.
        MouseClickOnPoint mcop = new MouseClickOnPoint(drawPanel, juliaSetPanel, userSelectedPointLabel, minRealText, maxRealText, minImaginaryText, maxImaginaryText);
        drawPanel.addMouseListener(mcop);
        drawPanel.addMouseMotionListener(mcop);
        drawPanel.setPreferredSize(new Dimension(drawingPanelWidth, drawingPanelHeight));
        displayPanels.add(drawPanel);
        displayPanels.add(juliaSetPanel);
        panel.add(displayPanels, BorderLayout.CENTER);

        // Each field gets its own listener so it can check that field's text before repainting the
        // main panel.
        minRealText.getDocument().addDocumentListener(new TextFieldChangedListener(drawPanel, minRealText));
        maxRealText.getDocument().addDocumentListener(new TextFieldChangedListener(drawPanel, maxRealText));
        minImaginaryText.getDocument().addDocumentListener(new TextFieldChangedListener(drawPanel, minImaginaryText));
        maxImaginaryText.getDocument().addDocumentListener(new TextFieldChangedListener(drawPanel, maxImaginaryText));
        numIterationsText.getDocument().addDocumentListener(new TextFieldChangedListener(drawPanel, numIterationsText));

        JPanel textBoxPanel = new JPanel();
        textBoxPanel.setLayout(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();

        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.CENTER;
        gbc.insets = new Insets(5,5,5,5); // Insets -> Margin, ensures there is space around each component.

        // Row 0 holds the labels and row 1 the fields in the same column order, so each label sits
        // above its field.
        gbc.gridy = 0;
        gbc.gridx = 0;
        textBoxPanel.add(minRealLabel, gbc);
        gbc.gridx = 1;
        textBoxPanel.add(maxRealLabel, gbc);
        gbc.gridx = 2;
        textBoxPanel.add(minImaginaryLabel, gbc);
        gbc.gridx = 3;
        textBoxPanel.add(maxImaginaryLabel, gbc);
        gbc.gridx = 4;
        textBoxPanel.add(numIterationsLabel, gbc);

        gbc.gridy = 1;
        gbc.gridx = 0;
        textBoxPanel.add(minRealText, gbc);
        gbc.gridx = 1;
        textBoxPanel.add(maxRealText, gbc);
        gbc.gridx = 2;
        textBoxPanel.add(minImaginaryText, gbc);
        gbc.gridx = 3;
        textBoxPanel.add(maxImaginaryText, gbc);
        gbc.gridx = 4;
        textBoxPanel.add(numIterationsText, gbc);

        panel.add(textBoxPanel, BorderLayout.SOUTH);

        //When user clicks x on top right corner, exit program
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        // pack sizes the window from the preferred sizes before it is shown.
        pack();
        setVisible(true);
    }

}
