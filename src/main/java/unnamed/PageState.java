/*
 * Lists the states PageStateController stores in its state field. None of that class's methods
 * sets None.
 */
package unnamed;

public enum PageState {
    Loading,
    Reload,
    Hide,
    NoData,
    None,
    End
}
