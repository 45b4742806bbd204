package com.cyvitix.model;

/**
 * The analytics reply: UtilHelper.analyzeMedicines drops it unread.
 */
public class MedicineAnalysisRessponseDTO {
}
