public class MainGUI {

    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) {
        //JuliaSets and Mandelbrot Sets
        MyFrame myFrame = new MyFrame("Mandelbrot Set");
        // Builds and shows the window; everything after this is driven by Swing events.
        myFrame.init();
    }
}
