class ComplexNumber {
    private double real;
    private double imaginary;

    public ComplexNumber(double real, double imaginary) {
        this.real = real;
        this.imaginary = imaginary;
    }

    /**
     * No square root is taken; -3 + 4i gives 25.
     */
    public double modulusSquared() {
        return real * real + imaginary * imaginary;
    }

    public ComplexNumber square() { //returns a new number, this one is left alone
        // (a + bi)² = a² - b² + 2abi; for 1 + 2i that gives -3 + 4i.
        return new ComplexNumber(real * real - imaginary * imaginary, 2 * real * imaginary);
    }

    public void add(ComplexNumber other) { //adds other to this number, other is left alone
        real += other.real;
        imaginary += other.imaginary;
    }

    @Override
    public String toString() { //same text as MouseClickOnPoint writes in the label
        return real + " + " + imaginary + "i";
    }
}
