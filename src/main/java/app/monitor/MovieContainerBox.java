package app.monitor;

/**
 * ContainerBox with the header passed through and no added behaviour.
 */
public final class MovieContainerBox extends ContainerBox {
    public MovieContainerBox(BoxHeader header) {
        super(header);
    }
}
