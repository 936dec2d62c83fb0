package com.selsavio.onyxattendance.Activities.EventBus;

/**
 * Carries no fields; tells the history screen to reload its logs.
 */
public class refreshHistoryEvent {
}
