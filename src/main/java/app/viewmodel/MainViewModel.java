/*
 * Holds main-screen UI state as LiveData seeded in the constructor: the HOME tab, drawer closed,
 * an empty search query and position 0. Nothing here writes them after construction.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.tasks.MainTab;

public final class MainViewModel extends ViewModel {
    public final MutableLiveData currentTab;
    public final MutableLiveData drawerOpenFlag;
    public final MutableLiveData searchQuery;
    public final MutableLiveData<Integer> selectedPosition;

    public MainViewModel() {
        this.currentTab = new MutableLiveData((Object)MainTab.HOME);
        this.drawerOpenFlag = new MutableLiveData((Object)Boolean.FALSE);
        this.searchQuery = new MutableLiveData((Object)"");
        this.selectedPosition = new MutableLiveData((Object)0);
    }
}
