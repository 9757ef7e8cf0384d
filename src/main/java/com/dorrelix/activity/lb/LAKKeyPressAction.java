/*
 * Chooses what the back key does: with the flag set, the whole task moves to the background and
 * this activity stays alive; otherwise default back handling runs.
 */
package com.dorrelix.activity.lb;

public class LAKKeyPressAction extends LAJIntent{

    private boolean isMoveTaskToBack = false;

    @Override
    public void onBackPressed() {
        if(isMoveTaskToBack){
            moveTaskToBack(true);
        }else {
            super.onBackPressed();
        }
    }

    public void setBackPressMoveTaskToBack(boolean isMoveTaskToBack){
        this.isMoveTaskToBack = isMoveTaskToBack;

    }

}
