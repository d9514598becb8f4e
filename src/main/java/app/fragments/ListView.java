/*
 * View contract with a single callback that receives a raw, untyped List.
 */
package app.fragments;

import java.util.List;

public interface ListView {
    void showList(List notes);
}
