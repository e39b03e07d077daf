// Stand-in for a Material internal marker interface of its inset-aware layouts (not public).
package windowinsets;

public interface WindowInsetsOwner {
}
