package main;

/**
 * A dialog whose tab fields are filled from a flat sequence of stored values, read one after
 * another through formatbindings.
 */
public abstract class SettingsDialog extends BaseForm {

	// Fills the fields of the selected tab from consecutive stored values, starting after the offset for that tab.
	private void fillFormFromSettings(String bindingsformat, String jsillustrationbgcolor, int selectedYear) {
		
		// Anything not caught inside a tab, including a failure while reading the tab selection,
		// is swallowed here, so this method never throws to its caller.
		try {
			// The selected tab decides which run of values is read. An index of -1 (nothing
			// selected) or above 10 matches no case, so the form is left as it was.
			switch (cmbTabs.getSelectionModel().getSelectedIndex()) {
			// Each tab has its own try. A failure partway leaves this tab's earlier fields filled
			// and its later fields unchanged, and the catch gives no sign of it.
			case 0: {
				
				//Salaries tab
				
				try {
					
					// Each tab's values sit in one consecutive run. computeIndexOffset gives the
					// slot just before that run, so the pre-increment in the first read lands on
					// the run's first value. With an offset of 40, the nine Salaries reads take
					// slots 41 to 49.
					int index = computeIndexOffset(bindingsformat, jsillustrationbgcolor, selectedYear);
					
					// The order of these reads is the storage layout. Inserting, removing or
					// swapping a field moves every later field onto its neighbour's value, so any
					// change here has to match the order the values were stored in.
					txtSalaries_MaxDaysInMonth.setText( formatbindings.getValue(++index) );	
					
					// This parse has no fallback of its own, unlike the guarded combo selections.
					// A value that is not an integer throws, the Salaries catch ends the load
					// here, and every field below keeps whatever it held before.
					cmbSalaries_DivisionsJobDescriptionTitle.getSelectionModel().select(Integer.valueOf( formatbindings.getValue(++index) ));
					
					
					txtSalaries_JobRankPrefix.setText( formatbindings.getValue(++index) );
					txtSalaries_EmployeeSignaturePlaceholder.setText( formatbindings.getValue(++index) );
					
					// Editable combos take the raw text through their editor. The stored value is
					// shown as it is and is neither parsed nor required to match an item in the
					// list.
					cmbSalaries_HijriDateFormatExcel.getEditor().setText( formatbindings.getValue(++index) );
					
					cmbSalaries_GregorianDateFormat.getEditor().setText( formatbindings.getValue(++index) );
					
					// Only the exact string "1" ticks the box. "true", " 1", an empty value or
					// anything else clears it. A null value would throw on equals and leave the
					// remaining Salaries fields unfilled.
					if( formatbindings.getValue(++index).equals("1")) {
						hbxSalaries_OmitTotalHours.setSelected(true);
					}else {
						hbxSalaries_OmitTotalHours.setSelected(false);
					}
				
					txtSalaries_HoursUpperTitle.setText( formatbindings.getValue(++index) );
				
					txtSalaries_OvertimeUpperTitle.setText( formatbindings.getValue(++index) );
					
								
								
				}catch(Exception exxe) {}
				
				
				
			}break;
			
			case 1: {
				
				//Interns tab
				
				try {
					
					int index = computeIndexOffset(bindingsformat, jsillustrationbgcolor, selectedYear);
					
					
					
					txtInterns_AllowEmpty.setText( formatbindings.getValue(++index) );
					

					txtInterns_UniversityTitle.setText( formatbindings.getValue(++index) );
				
					txtInterns_InnerLineTypeTitle.setText( formatbindings.getValue(++index) );
				
					// getValue(++index) runs before Integer.valueOf, so the slot is used up even
					// when parsing fails. Falling back to the first item therefore keeps the reads
					// that follow on their own slots.
					try {
					cmbInterns_LineTypeYear.getSelectionModel().select(Integer.valueOf( formatbindings.getValue(++index) ));
					}catch(Exception ee) {
						cmbInterns_LineTypeYear.getSelectionModel().select(0);
					}
				
					txtInterns_AttendanceCirclePlaceholder.setText( formatbindings.getValue(++index) );  
								
				
					try {
					cmbInterns_PagesNumber.getSelectionModel().select(Integer.valueOf( formatbindings.getValue(++index) ));
					}catch(Exception ee) {
						cmbInterns_PagesNumber.getSelectionModel().select(0);
					}
					
					
					txtInterns_SettingFormName.setText( formatbindings.getValue(++index) );
					
					txtInterns_RowsHorizontalTypeCount.setText( formatbindings.getValue(++index) );
					
					txtInterns_DataLinesColor.setText( formatbindings.getValue(++index) );
					
					txtInterns_FormLinesColor.setText( formatbindings.getValue(++index) );
					txtInterns_DataLinesWidth.setText( formatbindings.getValue(++index) );
					txtInterns_FormLinesWidth.setText( formatbindings.getValue(++index) );
					txtInterns_HeightOfElements.setText( formatbindings.getValue(++index) );
					// This is the fourteenth Interns read, so the Interns run covers slots
					// offset+1 to offset+14.
					txtInterns_HeightOfRows.setText( formatbindings.getValue(++index) );
					
					
					
								
				}catch(Exception exxe) {}
				
			}break;
			case 2: {
				
				//Employees tab
				
				try {
					
					int index = computeIndexOffset(bindingsformat, jsillustrationbgcolor, selectedYear);
					
					
					
					txtEmployees_AverageVacationDays.setText( formatbindings.getValue(++index) );
					

					txtEmployees_MainMinistryJobCategory.setText( formatbindings.getValue(++index) );

					txtEmployees_EmployeePlaceholder.setText( formatbindings.getValue(++index) );
				
					try {
					// As with the other guarded selections, a value that is not an integer selects
					// the first item instead, and the next field still reads the following slot.
					cmbEmployees_MonotlyAttendanceTaskColumnPlaceholderCount.getSelectionModel().select(Integer.valueOf( formatbindings.getValue(++index) ));
					}catch(Exception ee) {
						cmbEmployees_MonotlyAttendanceTaskColumnPlaceholderCount.getSelectionModel().select(0);
					}

					txtEmployees_TaskPlaceholder.setText( formatbindings.getValue(++index) );
					
					try {
					cmbEmployees_MonthlyTaskTitleColumnPlaceholderCount.getSelectionModel().select(Integer.valueOf( formatbindings.getValue(++index) ));
					}catch(Exception ee) {
						cmbEmployees_MonthlyTaskTitleColumnPlaceholderCount.getSelectionModel().select(0);
					}


					txtEmployees_TaskNumberLinePlaceholder.setText( formatbindings.getValue(++index) );
					txtEmployees_TaskFromTimeLinePlaceholder.setText( formatbindings.getValue(++index) );
					txtEmployees_TaskToTimeLinePlaceholder.setText( formatbindings.getValue(++index) );
					txtEmployees_SupervisorSignaturePlaceholder.setText( formatbindings.getValue(++index) );
					txtEmployees_ManagerSignaturePlaceholder.setText( formatbindings.getValue(++index) );
					
					txtEmployees_SupervisorJobTitle.setText( formatbindings.getValue(++index) );
					txtEmployees_ManagerJobTitle.setText( formatbindings.getValue(++index) );
					
								
				}catch(Exception exxe) {}
				
			}break;
			case 3: {
				
				//Doc Types tab
				
				try {
					
					int index = computeIndexOffset(bindingsformat, jsillustrationbgcolor, selectedYear);
					
					

					
					try {
					cmbDocTypes_TypePlaceholderCount.getSelectionModel().select(Integer.valueOf( formatbindings.getValue(++index) ));
					}catch(Exception ee) {
						cmbDocTypes_TypePlaceholderCount.getSelectionModel().select(0);
					}
					
					
					txtDocTypes_TypeHiddenValue.setText( formatbindings.getValue(++index) );
					txtDocTypes_NumberOfPagesPlaceholder.setText( formatbindings.getValue(++index) );   
					
					// This count goes into the editor as text, not through select(int). No integer
					// parsing happens and no fallback to the first item applies.
					cmbDocTypes_TitlePlaceholderCount.getEditor().setText( formatbindings.getValue(++index) );
					
					try {
						cmbDocTypes_DatePlaceholderType.getSelectionModel().select(Integer.valueOf( formatbindings.getValue(++index) ));
					}catch(Exception ee) {
						cmbDocTypes_DatePlaceholderType.getSelectionModel().select(0);
					}
					
					txtDocTypes_DatePlaceholder.setText( formatbindings.getValue(++index) );        
					
					try {
						cmbDocTypes_DateOffsetType.getSelectionModel().select(Integer.valueOf( formatbindings.getValue(++index) ));
					}catch(Exception ee) {
						cmbDocTypes_DateOffsetType.getSelectionModel().select(0);
					}

					txtDocTypes_DateOffsetPlaceholder.setText( formatbindings.getValue(++index) );  
					
					try {
						cmbDocTypes_SignatureType.getSelectionModel().select(Integer.valueOf( formatbindings.getValue(++index) ));
					}catch(Exception ee) {
						cmbDocTypes_SignatureType.getSelectionModel().select(0);
					}
					
					txtDocTypes_DupplicateSignaturePlaceholder.setText( formatbindings.getValue(++index) );
					
					try {
						cmbDocTypes_IndexType.getSelectionModel().select(Integer.valueOf( formatbindings.getValue(++index) ));
					}catch(Exception ee) {
						cmbDocTypes_IndexType.getSelectionModel().select(0);
					}
					
					txtDocTypes_DocumentIndexOnPlaceholder.setText( formatbindings.getValue(++index) );
					
								
				}catch(Exception exxe) {}
				
			}break;
			case 4: {
				
				//Documents tab
				
				try {
					
					int index = computeIndexOffset(bindingsformat, jsillustrationbgcolor, selectedYear);
					
					

					
					txtDocuments_CommitmentJobTitle.setText( formatbindings.getValue(++index) );
					txtDocuments_CommitmentSubjectJobTitle.setText( formatbindings.getValue(++index) );
					txtDocuments_EmployeeNumberCommitmentPlaceholder.setText( formatbindings.getValue(++index) );   
					txtDocuments_EmployeeNameCommitmentPlaceholder.setText( formatbindings.getValue(++index) ); 
					
					cmbDocuments_DivisionsJobDescriptionTitle.getEditor().setText( formatbindings.getValue(++index) );
					
					
					txtDocuments_DMADHEmployeeJobTitlePlaceholder.setText( formatbindings.getValue(++index) );
					
					txtDocuments_MainMinistryJobCategory.setText( formatbindings.getValue(++index) );
					
					txtDocuments_ExtraTitle.setText( formatbindings.getValue(++index) );
					txtDocuments_ExtraPlaceholder.setText( formatbindings.getValue(++index) );
					
								
				}catch(Exception exxe) {}
				
			}break;
			case 5: {
				
				//Dashboard tab
				
				try {
					
					int index = computeIndexOffset(bindingsformat, jsillustrationbgcolor, selectedYear);
					
					

					
					txtDashboard_TotalHoursMonthlyTaskColumnPlaceholderCount.setText( formatbindings.getValue(++index) );
					
					try {
					cmbDashboard_MonthlyAttendanceTaskColumnPlaceholderCount.getSelectionModel().select(Integer.valueOf( formatbindings.getValue(++index) ));
					}catch(Exception ee) {
						cmbDashboard_MonthlyAttendanceTaskColumnPlaceholderCount.getSelectionModel().select(0);
					}
					
					txtDashboard_EmployeeSignaturePlaceholder.setText( formatbindings.getValue(++index) );
					
					cmbDashboard_ReportTitle.getEditor().setText( formatbindings.getValue(++index) );

					txtDashboard_MainOrganizationName.setText( formatbindings.getValue(++index) );   
								
				
					
								
				}catch(Exception exxe) {}
				
			}break;
			case 6: {
				
				//Stopped Contractors tab
				
				try {
					
					int index = computeIndexOffset(bindingsformat, jsillustrationbgcolor, selectedYear);

					try {
					cmbStoppedContractors_Title.getSelectionModel().select(Integer.valueOf( formatbindings.getValue(++index) ));
					}catch(Exception ee) {
						cmbStoppedContractors_Title.getSelectionModel().select(0);
					}
					
					txtStoppedContractors_MainMinistryJobCategory.setText( formatbindings.getValue(++index) );

					txtStoppedContractors_AddressInfoPlaceholder.setText( formatbindings.getValue(++index) );
					
					cmbStoppedContractors_JobStartInfoPlaceholderCount.getEditor().setText( formatbindings.getValue(++index) );
					
					try {
					cmbStoppedContractors_ContractInfoPlaceholderCount.getSelectionModel().select(Integer.valueOf( formatbindings.getValue(++index) ));
					}catch(Exception ee) {
						cmbStoppedContractors_ContractInfoPlaceholderCount.getSelectionModel().select(0);
					}

					cmbStoppedContractors_DateFormat.getEditor().setText( formatbindings.getValue(++index) );
					
					try {
					cmbStoppedContractors_MonthlyCircles.getSelectionModel().select(Integer.valueOf( formatbindings.getValue(++index) ));
					}catch(Exception ee) {
						cmbStoppedContractors_MonthlyCircles.getSelectionModel().select(0);
					}
					
					txtStoppedContractors_TaskvarCriteria.setText( formatbindings.getValue(++index) );
					
					try {
					cmbStoppedContractors_SignatureType.getSelectionModel().select(Integer.valueOf( formatbindings.getValue(++index) ));
					}catch(Exception ee) {
						cmbStoppedContractors_SignatureType.getSelectionModel().select(0);
					}
					
					cmbStoppedContractors_SecondSignaturePlace.getEditor().setText( formatbindings.getValue(++index) );
					txtStoppedContractors_SignaturePlaceholder.setText( formatbindings.getValue(++index) );
					
					
				}catch(Exception exxe) {}
				
			}break;
			
			case 7: {
				
				//Stopped employees tab
				
				try {
					
					int index = computeIndexOffset(bindingsformat, jsillustrationbgcolor, selectedYear);

					cmbStoppedEmployees_RealMinistryNames.getEditor().setText( formatbindings.getValue(++index) );
					cmbStoppedEmployees_EmployeeChiefJobTitle.getEditor().setText( formatbindings.getValue(++index) );				
					txtStoppedEmployees_EmployeeTaskJobTrainingTaskTitlesPlaceholder.setText( formatbindings.getValue(++index) );
					try {
					cmbStoppedEmployees_MonthlyAttendanceCircle.getSelectionModel().select(Integer.valueOf( formatbindings.getValue(++index) ));
					}catch(Exception ee) {
						cmbStoppedEmployees_MonthlyAttendanceCircle.getSelectionModel().select(0);
					}
					try {
					cmbStoppedEmployees_EmployeeTaskJobTrainingAnnualAppraisalPlaceholderCount.getSelectionModel().select(Integer.valueOf( formatbindings.getValue(++index) ));
					}catch(Exception ee) {
						cmbStoppedEmployees_EmployeeTaskJobTrainingAnnualAppraisalPlaceholderCount.getSelectionModel().select(0);
					}

					txtStoppedEmployees_EmployeeTaskJobTrainingStartFinishOnTimesPlaceholder.setText( formatbindings.getValue(++index) );
					try {
					cmbStoppedEmployees_EmployeeTaskJobTrainingLocationPlaceholderCount.getSelectionModel().select(Integer.valueOf( formatbindings.getValue(++index) ));
					}catch(Exception ee) {
						cmbStoppedEmployees_EmployeeTaskJobTrainingLocationPlaceholderCount.getSelectionModel().select(0);
					}
					txtStoppedEmployees_EmployeeTaskJobTrainingTaskHourPlaceholder.setText( formatbindings.getValue(++index) );
					try {
					cmbStoppedEmployees_EmployeeTaskNumberPlaceholderCount.getSelectionModel().select(Integer.valueOf( formatbindings.getValue(++index) ));
					}catch(Exception ee) {
						cmbStoppedEmployees_EmployeeTaskNumberPlaceholderCount.getSelectionModel().select(0);
					}
					txtStoppedEmployees_EmployeeTaskTrainingSubjectPlaceholder.setText( formatbindings.getValue(++index) );
					try {
					cmbStoppedEmployees_StatementCount.getSelectionModel().select(Integer.valueOf( formatbindings.getValue(++index) ));
					}catch(Exception ee) {
						cmbStoppedEmployees_StatementCount.getSelectionModel().select(0);
					}
					txtStoppedEmployees_EmployeeTaskJobTraingStatementCountPlaceholder.setText( formatbindings.getValue(++index) );
					try {
					cmbStoppedEmployees_AllTasksCount.getSelectionModel().select(Integer.valueOf( formatbindings.getValue(++index) ));
					}catch(Exception ee) {
						cmbStoppedEmployees_AllTasksCount.getSelectionModel().select(0);
					}
					txtStoppedEmployees_AllTasksPlaceholder.setText( formatbindings.getValue(++index) );
					try {
					cmbStoppedEmployees_AttachedPlacesJobTraining.getSelectionModel().select(Integer.valueOf( formatbindings.getValue(++index) ));
					}catch(Exception ee) {
						cmbStoppedEmployees_AttachedPlacesJobTraining.getSelectionModel().select(0);
					}
					
				}catch(Exception exxe) {}
				
			}break;
			
			case 8: {
				
				//Liftings tab
				
				try {
					
					int index = computeIndexOffset(bindingsformat, jsillustrationbgcolor, selectedYear);

					
					try {
					cmbLiftingMaterials_Title.getSelectionModel().select(Integer.valueOf( formatbindings.getValue(++index) ));
					}catch(Exception ee) {
						cmbLiftingMaterials_Title.getSelectionModel().select(0);
					}
					txtLiftingMatetials_StartMonth.setText( formatbindings.getValue(++index) );
					txtLiftingMaterials_EndMonth.setText( formatbindings.getValue(++index) );				
					
					cmbLiftingMaterials_DateFormat.getEditor().setText( formatbindings.getValue(++index) );
					cmbLiftingMaterials_PaperSize.getEditor().setText( formatbindings.getValue(++index) );
					
					try {
					cmbLiftingMaterials_NumberOfStatusPlaceholder.getSelectionModel().select(Integer.valueOf( formatbindings.getValue(++index) ));
					}catch(Exception ee) {
						cmbLiftingMaterials_NumberOfStatusPlaceholder.getSelectionModel().select(0);
					}

					txtLiftingMaterials_NumberOfStatusesPlaceholder.setText( formatbindings.getValue(++index) );
					cmbLiftingMaterials_CompanyExcludingPlaceholderCount.getEditor().setText( formatbindings.getValue(++index) );
					txtLiftingMaterials_CompanyExcludingPlaceholder.setText( formatbindings.getValue(++index) );
					
					
						
				}catch(Exception exxe) {}
				
			}break;
			
			case 9: {
				
				//Washing tab
				
				try {
					
					int index = computeIndexOffset(bindingsformat, jsillustrationbgcolor, selectedYear);
					
					cmbWashingRules_EmployeesPlaceholder.getEditor().setText( formatbindings.getValue(++index) );
					cmbWashingRules_RulePlaceholder.getEditor().setText( formatbindings.getValue(++index) );
					txtWashingRules_AppraisalSignaturePlaceholder.setText( formatbindings.getValue(++index) );	
					
										
					try {
					cmbWashingRules_NationalitiesCountPlaceholder.getSelectionModel().select(Integer.valueOf( formatbindings.getValue(++index) ));
					}catch(Exception ee) {
						cmbWashingRules_NationalitiesCountPlaceholder.getSelectionModel().select(0);
					}
					

					try {
					cmbWashingRules_TypesCountPlaceholder.getSelectionModel().select(Integer.valueOf( formatbindings.getValue(++index) ));
					}catch(Exception ee) {
						cmbWashingRules_TypesCountPlaceholder.getSelectionModel().select(0);
					}
					
					
					
					txtWashingRules_JobTitles.setText( formatbindings.getValue(++index) );
					try {
					cmbWashingRules_JobTitlesCount.getSelectionModel().select(Integer.valueOf( formatbindings.getValue(++index) ));
					}catch(Exception ee) {
						cmbWashingRules_JobTitlesCount.getSelectionModel().select(0);
					}
					txtWashingRules_RuleTitle.setText( formatbindings.getValue(++index) );
					try {
					cmbWashingRules_RuleTitleCount.getSelectionModel().select(Integer.valueOf( formatbindings.getValue(++index) ));
					}catch(Exception ee) {
						cmbWashingRules_RuleTitleCount.getSelectionModel().select(0);
					}
					txtWashingRules_Date.setText( formatbindings.getValue(++index) );
					try {
					cmbWashingRules_DateType.getSelectionModel().select(Integer.valueOf( formatbindings.getValue(++index) ));
					}catch(Exception ee) {
						cmbWashingRules_DateType.getSelectionModel().select(0);
					}
					txtWashingRules_FactoryNumber.setText( formatbindings.getValue(++index) );
					try {
					cmbWashingRules_FactoryNumberType.getSelectionModel().select(Integer.valueOf( formatbindings.getValue(++index) ));
					}catch(Exception ee) {
						cmbWashingRules_FactoryNumberType.getSelectionModel().select(0);
					}
					txtWashingRules_Notes.setText( formatbindings.getValue(++index) );
					try {
					cmbWashingRules_NotesType.getSelectionModel().select(Integer.valueOf( formatbindings.getValue(++index) ));
					}catch(Exception ee) {
						cmbWashingRules_NotesType.getSelectionModel().select(0);
					}
					
					
					
				}catch(Exception exxe) {}
				
			}break;
			
			// The Misc fields are read the same consecutive way. A title type that fails to parse
			// falls back to the first item without shifting the five text fields after it.
			case 10: {
				
				try {
					
					int index = computeIndexOffset(bindingsformat, jsillustrationbgcolor, selectedYear);
					
					txtMisc_Title.setText( formatbindings.getValue(++index) );
					try {
					cmbMisc_TitleType.getSelectionModel().select(Integer.valueOf( formatbindings.getValue(++index) ));
					}catch(Exception ee) {
						cmbMisc_TitleType.getSelectionModel().select(0);
					}
					txtMisc_Subtitle.setText( formatbindings.getValue(++index) );
					txtMisc_HeaderText.setText( formatbindings.getValue(++index) );
					txtMisc_FooterText.setText( formatbindings.getValue(++index) );
					txtMisc_LeftSignature.setText( formatbindings.getValue(++index) );
					txtMisc_RightSignature.setText( formatbindings.getValue(++index) );
					
				}catch(Exception exxe) {}
				
			}break;
		
		}
		
		
		}
			catch ( Exception exxe ) {
				
				
				
			}
		
	}
    
    
}
