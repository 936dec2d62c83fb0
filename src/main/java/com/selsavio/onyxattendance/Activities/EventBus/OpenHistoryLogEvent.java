package com.selsavio.onyxattendance.Activities.EventBus;

/**
 * Carries no fields; posted after a movement is saved so the main screen opens the history tab.
 */
public class OpenHistoryLogEvent {
}
