package com.selretra.erp.deendayalian.model;

/**
 * Reads one attendance status text into four flags: Absent, Sick Leave, Leave, otherwise
 * Present. A missing status (null, "" or the text "null") counts as Present, the same way the
 * attendance save treats an unmarked student; exactly one flag is true.
 */
public class AttendanceModelABPS {

    private boolean present = false;
    private boolean absant = false;
    private boolean sikleave = false;
    private boolean leave = false;

    public AttendanceModelABPS(String status) {
        // Trimmed and case-insensitive, so " absent " and "ABSENT" both read as Absent.
        String value = status == null ? "" : status.trim();
        if (value.equalsIgnoreCase("Absent")) {
            absant = true;
        } else if (value.equalsIgnoreCase("Sick Leave") || value.equalsIgnoreCase("SickLeave")) {
            sikleave = true;
        } else if (value.equalsIgnoreCase("Leave")) {
            leave = true;
        } else {
            // Anything not recognised, including "null", "" and misspellings, counts as Present.
            present = true;
        }
    }

    public boolean isPresent() {
        return present;
    }

    public boolean isAbsant() {
        return absant;
    }

    public boolean isSikleave() {
        return sikleave;
    }

    public boolean isLeave() {
        return leave;
    }
}
